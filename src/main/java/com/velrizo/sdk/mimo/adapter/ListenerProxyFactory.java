/*
 * Wraps mediation-layer callback objects in dynamic proxies that implement the Mimo SDK's listener
 * interfaces, so that the Mimo SDK's listener calls reach the mediation callbacks. Each proxy's
 * handler reposts every listener call to the main thread. It then maps the call by method name
 * onto the target, choosing the mapping by the target's runtime callback type. The factory is a
 * lazily created singleton that keeps no other state, and each handler holds only its own target.
 * It also forwards the personalised-ad switch to the SDK.
 */
package com.velrizo.sdk.mimo.adapter;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.base.AdError2;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.BannerCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.InterstitialCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeInteractionCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.NativeLoadCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.RewardVideoCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.SplashCallback;
import com.velrizo.sdk.core.internal.ad.mediation.adapter.impl.network.TemplateCallback;
import com.velrizo.sdk.core.internal.ad.mediation.util.Logger;
import com.velrizo.sdk.core.internal.ad.mediation.util.MainThread;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ListenerProxyFactory {

	/**
	 * Created on the first getInstance call and shared by all callers afterwards.
	 */
	private static ListenerProxyFactory instance;

	private ListenerProxyFactory() {
		// should not be instanced
	}

	/**
	 * Returns the same instance on every call; the first call creates it.
	 */
	public static synchronized ListenerProxyFactory getInstance() {
		if (instance == null)
			synchronized (ListenerProxyFactory.class) {
				if (instance == null)
					instance = new ListenerProxyFactory();
			}

		return instance;
	}

	/**
	 * The proxy implements only listenerType and is defined in that interface's class loader. Any
	 * exception while building it makes this return null, so every public factory method can
	 * return null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T createProxy(Object target, Class<T> listenerType) {
		T proxy = null;

		try {
			proxy = listenerType.cast(Proxy.newProxyInstance(
					listenerType.getClassLoader(), new Class[] { listenerType },
					new ListenerInvocationHandler(target)));
		} catch (Exception e) {
			proxy = null;
		}

		return proxy;
	}

	/**
	 * Keeps target as a plain Object; what it is gets decided only at dispatch time through
	 * instanceof checks.
	 */
	private <T> T wrapListener(Object target, Class<T> listenerType) {
		return this.createProxy(target, listenerType);
	}


	/**
	 * Any public factory method accepts any target, but a target that matches none of the callback
	 * types in dispatchCallback has all its calls ignored.
	 */
	public BannerAd.BannerLoadListener bannerLoadListener(Object target) {
		return this.wrapListener(target, BannerAd.BannerLoadListener.class);
	}

	/**
	 * Logs the flag and forwards it to the SDK; an exception from the SDK is logged and not
	 * rethrown.
	 */
	public void setPersonalizedAdEnabled(boolean enabled) {
		Logger.log("xm ap "+enabled);
		try{
			MimoSdk.setPersonalizedAdEnabled(enabled);
		}catch (Exception e){
			Logger.log("ap e"+e);
		}

	}


	public BannerAd.BannerInteractionListener bannerInteractionListener(Object target) {
		return this.wrapListener(target, BannerAd.BannerInteractionListener.class);
	}

	public TemplateAd.TemplateAdInteractionListener templateInteractionListener(Object target) {
		return this.wrapListener(target, TemplateAd.TemplateAdInteractionListener.class);
	}

	public TemplateAd.TemplateAdLoadListener templateLoadListener(Object target) {
		return this.wrapListener(target, TemplateAd.TemplateAdLoadListener.class);
	}

	public InterstitialAd.InterstitialAdInteractionListener interstitialInteractionListener(Object target) {
		return this.wrapListener(target, InterstitialAd.InterstitialAdInteractionListener.class);
	}

	public InterstitialAd.InterstitialAdLoadListener interstitialLoadListener(Object target) {
		return this.wrapListener(target, InterstitialAd.InterstitialAdLoadListener.class);
	}


	public NativeAd.NativeAdInteractionListener nativeInteractionListener(Object target) {
		return this.wrapListener(target, NativeAd.NativeAdInteractionListener.class);
	}

	public NativeAd.NativeAdLoadListener nativeLoadListener(Object target) {
		return this.wrapListener(target, NativeAd.NativeAdLoadListener.class);
	}


	public RewardVideoAd.RewardVideoInteractionListener rewardVideoInteractionListener(Object target) {
		return this.wrapListener(target, RewardVideoAd.RewardVideoInteractionListener.class);
	}

	public RewardVideoAd.RewardVideoLoadListener rewardVideoLoadListener(Object target) {
		return this.wrapListener(target, RewardVideoAd.RewardVideoLoadListener.class);
	}


	public SplashAd.SplashAdListener splashListener(Object target) {
		return this.wrapListener(target, SplashAd.SplashAdListener.class);
	}


	/**
	 * Handler shared by all proxies from this factory; the target's runtime type picks the mapping
	 * of SDK method names onto callback methods.
	 */
	public static class ListenerInvocationHandler implements InvocationHandler {

		private Object target;

		public ListenerInvocationHandler(Object target) {
			this.target = target;
		}

		/**
		 * Builds the error from the SDK callback's arguments. With two arguments, they are read as
		 * an Integer code and a String message, for example (40001, "no fill") gives
		 * AdError2(40001, "no fill"). With one argument, it is appended to a render-failure
		 * message; zero or more than two arguments each get a fixed message. Null args keeps the
		 * defaults: code 3000 and the load-failure message. If a cast fails, the message reports
		 * the exception, but a code already read from args[0] is kept.
		 */
		private AdError2 buildError(Object... args) {
			int errCode = 3000;
			String errMsg = "广告加载失败";

			try {
				if (args != null) {
					if (args.length == 2) {
						errCode = (Integer) args[0];
						errMsg = (String) args[1];
					} else if (args.length == 1){
							errMsg = "广告渲染失败，msg：" + (String) args[0];
					} else if (args.length == 0) {
						errMsg = "广告渲染失败!";
					} else {
						errMsg = "广告加载失败";
					}
				}
			} catch (Exception e) {
				Logger.log("err "+e.getMessage());
				errMsg = "未知错误! " + e.getMessage();
			}

			return new AdError2(errCode, errMsg);
		}

		@Override
		public Object invoke(Object proxy, final Method method, final Object[] args) {
			Logger.log("invoke method " + method.getName());

			// callbacks are forwarded to the main thread
			MainThread.post(new Runnable() {
				public void run() {
					Logger.log("invoke method in main " + method.getName());
					ListenerInvocationHandler.dispatch(ListenerInvocationHandler.this, method, args);
				}
			});

			return null;
		}

		/**
		 * Static bridge so the posted Runnable can reach the private dispatchCallback of this
		 * handler.
		 */
		public static boolean dispatch(ListenerInvocationHandler listenerInvocationHandler, Method method, Object[] args) {
			return listenerInvocationHandler.dispatchCallback(method, args);
		}

		/**
		 * Matches on the method name only, ignoring parameter types. methodSig is trimmed first,
		 * so a name written with a trailing space, as in the banner branch, still matches. A null
		 * method never matches.
		 */
		private boolean matchesMethod(String methodSig, Method method) {
			if (method != null) {
				String name = method.getName();
				if (methodSig.trim().equals(name)) {
					return true;
				}
			}

			return false;
		}

		/**
		 * Target types are tested in a fixed order and only the first matching branch runs. Only
		 * the splash, interstitial and reward branches return true, and they do so even when no
		 * method name matched.
		 */
		private boolean dispatchCallback(Method method, Object[] args) {
			Logger.log("callback method " + method.getName());

			// Logs every argument of a failure callback before it is mapped to the target.
			if(matchesMethod("onAdRenderFailed", method) || matchesMethod("onAdLoadFailed", method)){
				for(int i=0;i<args.length;i++){
					Logger.log("failed " +args[i]);
				}
			}

			if (target instanceof SplashCallback) {
				if (matchesMethod("onAdLoaded", method)) {
					((SplashCallback) target).onAdLoaded(null);
				} else if (matchesMethod("onAdLoadFailed", method)) {
					((SplashCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onAdShow", method)) {
					((SplashCallback) target).onAdExposed();
				} else if (matchesMethod("onAdClick", method)) {
					((SplashCallback) target).onAdClicked();
				} else if (matchesMethod("onAdDismissed", method)) {
					((SplashCallback) target).onAdDismissed();
				}
				return true;
			}else if( target instanceof InterstitialCallback) {
				// The SDK's request success becomes onAdLoaded, and its load success becomes
				// onAdVideoCached. onAdShow raises both onAdShow and onAdExposed, in that order.
				// Both a load failure and a render failure map to onAdError.
				if (matchesMethod("onAdRequestSuccess", method)) {
					((InterstitialCallback) target).onAdLoaded(null);
				} else if (matchesMethod("onAdLoadSuccess", method)) {
					((InterstitialCallback) target).onAdVideoCached();
				} else if (matchesMethod("onAdLoadFailed", method)) {
					((InterstitialCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onAdClick", method)) {
					((InterstitialCallback) target).onAdClicked();
				} else if (matchesMethod("onAdShow", method)) {
					((InterstitialCallback) target).onAdShow();
					((InterstitialCallback) target).onAdExposed();
				} else if (matchesMethod("onAdClosed", method)) {
					((InterstitialCallback) target).onAdDismissed();
				} else if (matchesMethod("onRenderFail", method)) {
					((InterstitialCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onVideoEnd", method)) {
					((InterstitialCallback) target).onAdVideoCompleted();
				}
				return true;
			}else if( target instanceof RewardVideoCallback) {
				// This is a separate if rather than part of the chain below; since the names
				// differ, a request success still triggers only onAdLoaded.
				if (matchesMethod("onAdRequestSuccess", method)) {
					((RewardVideoCallback) target).onAdLoaded();
				}

				// Either failure name, and either video or picture end, map to the same callback.
				if (matchesMethod("onAdLoadSuccess", method)) {
					((RewardVideoCallback) target).onAdVideoCached();
				} else if (matchesMethod("onAdLoadFailed", method)||matchesMethod("onAdFailed", method)) {
					((RewardVideoCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onAdClick", method)) {
					((RewardVideoCallback) target).onAdClicked();
				} else if (matchesMethod("onAdPresent", method)) {
					((RewardVideoCallback) target).onAdExposed();
				} else if (matchesMethod("onAdDismissed", method)) {
					((RewardVideoCallback) target).onAdDismissed();
				} else if (matchesMethod("onReward", method)) {
					((RewardVideoCallback) target).onReward();
				} else if (matchesMethod("onVideoComplete", method)||matchesMethod("onPicAdEnd", method)) {
					((RewardVideoCallback) target).onVideoComplete();
				}
				return true;
			}else if( target instanceof TemplateCallback) {
				// The template callbacks receive null where they take a view or ad argument; a
				// render failure goes to onRenderFailed rather than onAdError.
				if (matchesMethod("onAdLoaded", method)) {
					((TemplateCallback) target).onAdLoaded(null);
				} else if (matchesMethod("onAdLoadFailed", method)) {
					((TemplateCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onAdClick", method)) {
					((TemplateCallback) target).onAdClick(null);
				} else if (matchesMethod("onAdShow", method)) {
					((TemplateCallback) target).onAdShow(null);
				} else if (matchesMethod("onAdDismissed", method)) {
					((TemplateCallback) target).onAdDismissed(null);
				} else if (matchesMethod("onAdRenderFailed", method)) {
					((TemplateCallback) target).onRenderFailed(null, this.buildError(args));
				}
			}else if( target instanceof NativeLoadCallback) {
				// The SDK reports one ad, so args[0] is cast to NativeAdData and passed on as a
				// single-element raw list.
				if (matchesMethod("onAdLoadSuccess", method)) {
					List list = new ArrayList();
					NativeAdData ad = (NativeAdData) args[0];
					list.add(ad);
					((NativeLoadCallback) target).onAdLoaded(list);
				} else if (matchesMethod("onAdLoadFailed", method)) {
					((NativeLoadCallback) target).onAdError(this.buildError(args));
				}
			}else if( target instanceof NativeInteractionCallback) {
				// Only click and show are forwarded; any other interaction method is ignored.
				if (matchesMethod("onAdClick", method)) {
					((NativeInteractionCallback) target).onAdClick(null);
				} else if (matchesMethod("onAdShow", method)) {
					((NativeInteractionCallback) target).onAdShow(null);
				}
			}else if( target instanceof BannerCallback) {
				// A render success matches but deliberately raises nothing; both a load failure
				// and a render failure become onAdError.
				if (matchesMethod("onBannerAdLoadSuccess", method)) {
					((BannerCallback) target).onAdLoaded(null);
				} else if (matchesMethod("onAdLoadFailed ", method)) {
					((BannerCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onRenderSuccess", method)) {
				} else if (matchesMethod("onRenderFail", method)) {
					((BannerCallback) target).onAdError(this.buildError(args));
				} else if (matchesMethod("onAdShow", method)) {
					((BannerCallback) target).onAdExposed();
				} else if (matchesMethod("onAdClick", method)) {
					((BannerCallback) target).onAdClicked();
				} else if (matchesMethod("onAdDismiss", method)) {
					((BannerCallback) target).onAdDismissed();
				}
			}

			return false;
		}
	}
}
