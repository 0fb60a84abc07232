/*
 * Forwards game analytics events (game start, levels, tasks, top-ups, item purchase, use and
 * bonus, login, logout and level-ups) to the IAnalytics plugin that PluginFactory returns for the
 * analytics type. One lazily created instance holds that plugin reference. init() must run before
 * any event, because every event method checks the reference and silently drops the event while it
 * is null. Each event is wrapped in a Runnable that captures the method's final parameters and is
 * handed to JZSDK.runOnMainThread, so the plugin is invoked through the main thread rather than
 * directly on the caller's thread.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.Constants;
import com.ixnofen.sdk.IAnalytics;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;

/**
 * 数据统计
 */
public class JZAnalytics {

	/**
	 * Declared volatile so that the double-checked locking in getInstance publishes a fully
	 * constructed object to other threads.
	 */
	private static volatile JZAnalytics instance = null;

	/**
	 * Null until init() runs, and still null afterwards if PluginFactory finds no analytics
	 * plugin; every method below treats null as analytics switched off.
	 */
	private IAnalytics analyticsPlugin;

	private JZAnalytics() {
	}

	/**
	 * The first null check avoids taking the lock on the common path; the second check, inside the
	 * lock, stops two threads that both saw null from creating two instances.
	 */
	public static JZAnalytics getInstance() {
		if (instance == null) {
			synchronized (JZAnalytics.class) {
				if (instance == null) {
					instance = new JZAnalytics();
				}
			}
		}
		return instance;
	}

	/**
	 * Calling init() again overwrites the stored plugin with whatever initPlugin returns this
	 * time, including null.
	 */
	public void init() {
		this.analyticsPlugin = (IAnalytics) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_ANALYTICS);
	}

	/**
	 * Returns false when no plugin is loaded, so callers can probe a method name before using it;
	 * otherwise the plugin gives the answer.
	 */
	public boolean isSupport(String funcName) {
		if (analyticsPlugin == null) {
			return false;
		} else {
			return analyticsPlugin.isSupportMethod(funcName);
		}
	}

//  ------------------------------------------ 关卡 ---------------------------------------

	/**
	 * 启动游戏
	 */
	public void openGame() {
		if (analyticsPlugin != null) {
			// Only this event guards the posting call: an exception that escapes runOnMainThread
			// is printed instead of reaching the caller, while the other events let it propagate.
			try {
				JZSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						analyticsPlugin.openGame();
					}
				});
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 进入关卡
	 * @param levelName 关卡名
	 */
	public void startLevel(final String levelName) {
		if (analyticsPlugin != null) {
			// No result comes back to the caller; the plugin receives the level name inside the
			// posted Runnable.
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.startLevel(levelName);
				}
			});
		}
	}

	/**
	 * 关卡失败
	 * @param levelName 关卡名
	 */
	public void failLevel(final String levelName) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.failLevel(levelName);
				}
			});
		}
	}

	/**
	 * 关卡完成
	 * @param levelName 关卡名
	 */
	public void finishLevel(final String levelName) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.finishLevel(levelName);
				}
			});
		}
	}

//  ------------------------------------------ 任务 ---------------------------------------

	/**
	 * 开始任务
	 * @param taskName 任务名
	 * @param taskType 任务类型
	 */
	public void startTask(final String taskName, final String taskType) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.startTask(taskName, taskType);
				}
			});
		}
	}

	/**
	 * 任务失败
	 * @param taskName 任务名
	 */
	public void failTask(final String taskName) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.failTask(taskName);
				}
			});
		}
	}

	/**
	 * 任务完成
	 * @param taskName 任务名
	 */
	public void finishTask(final String taskName) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.finishTask(taskName);
				}
			});
		}
	}

//  ------------------------------------------ 充值 ---------------------------------------

	/**
	 * 充值统计
	 * @param virtualCurrencyAmount 充值金额
	 * @param currencyType 数量
	 */
	public void pay(final double virtualCurrencyAmount, final int currencyType) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.pay(virtualCurrencyAmount, currencyType);
				}
			});
		}
	}

//  ------------------------------------------ 商品购买 ---------------------------------------

	/**
	 * 购买商品
	 * @param item : 商品名称
	 * @param itemNumber : 商品数量
	 * @param itemPrice : 商品单价
	 */
	public void buy(final String item, final int itemNumber, final double itemPrice) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// itemNumber and itemPrice pass straight through without validation or
					// multiplication, so any total is left to the plugin.
					analyticsPlugin.buy(item, itemNumber, itemPrice);
				}
			});
		}
	}

	/**
	 * 使用商品
	 * @param item : 商品名称
	 * @param amount : 商品数量
	 * @param price : 商品单价
	 */
	public void use(final String item, final int amount, final double price) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.use(item, amount, price);
				}
			});
		}
	}

	/**
	 * 获得商品
	 * @param item : 商品名称
	 * @param amount : 商品数量
	 * @param price : 商品单价
	 * @param aquisitionType : 获得途径
	 */
	public void bonus(final String item, final int amount, final double price, final int aquisitionType) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.bonus(item, amount, price, aquisitionType);
				}
			});
		}
	}

//  ------------------------------------------ 用户 ---------------------------------------

	/**
	 * 账号登录统计，新创建的账号 newPlayer 传 "1"，否则为其他值
	 * @param userID : 用户ID
	 * @param newPlayer : 为 "1" 时表示新用户
	 */
	public void login(final String userID, final String newPlayer) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// The string flag becomes a boolean by exact comparison with "1": "1" gives
					// true, while "0", "true", " 1" or null give false, and null cannot throw
					// because equals is called on the literal.
					analyticsPlugin.login(userID, "1".equals(newPlayer));
				}
			});
		}
	}

	/**
	 * 账号注销
	 */
	public void logout() {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.logout();
				}
			});
		}
	}

	/**
	 * 角色升级接口 (在玩家角色等级提升后设置)
	 * @param roleInfo 角色信息
	 */
	public void levelup(final RoleInfo roleInfo) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					analyticsPlugin.levelup(roleInfo);
				}
			});
		}
	}

	/**
	 * 角色升级接口 (在玩家角色等级提升后设置)
	 * @param roleLevel : 用户角色等级(数字)
	 */
	public void levelup(final int roleLevel) {
		if (analyticsPlugin != null) {
			JZSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// This int overload passes only the level; the RoleInfo overload above passes
					// the whole role, and each goes to the plugin's matching levelup.
					analyticsPlugin.levelup(roleLevel);
				}
			});
		}
	}
}
