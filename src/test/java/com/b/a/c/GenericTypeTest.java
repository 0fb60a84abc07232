package com.b.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GenericTypeTest {

    @Test
    public void tokenGivesBackItsGenericType() throws Exception {
        GenericType<Map<String, List<Integer>>> token = new GenericType<Map<String, List<Integer>>>() {
        };
        GenericType<?> same = GenericType.of(Holder.class.getDeclaredField("field").getGenericType());

        assertEquals(Map.class, token.getRawType());
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", token.toString());
        assertEquals(token, same);
        assertEquals(token.hashCode(), same.hashCode());
        assertEquals(same.getType(), token.getType());
        assertNotEquals(token, GenericType.of(Map.class));
    }

    static class Holder {
        Map<String, List<Integer>> field;
    }
}
