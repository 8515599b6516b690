/*
 * Decides when game ads may load and show, and drives the ad slots held in GameAds.slots. init
 * loads each eligible slot. loadAds and checkState post a LoadAdsTask after their checks pass, and
 * retryLoad and loadAdsDelayed post their own tasks through GameAds. hasReadyAd polls the slots
 * and re-arms any that used up their retries. isCooldownElapsed compares a configured gap against
 * AdSlot.lastShownTime. The loaded, adRequested and platformMatches flags are static, so every
 * AdManager instance shares them.
 */
package melroRex.sliderModemPointer.scrollExPar.ads;

import app.buildinfo.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.pseSli.poRuntime.interfaceInPe;
import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.scrollExPar.GameAds;
import melroRex.sliderModemPointer.scrollExPar.AdMode;

import solvaVo.inheritanceMeHa.overProgressTe.GameActivity;
import solvaVo.inheritanceMeHa.overProgressTe.EngineHostActivity;

import mediation.sdk.core.slot.AdSlot;

/**
 * 广告管理器，负责广告的加载、显示与生命周期管理
 */
public class AdManager {
	/**
	 * Turns the configured seconds into milliseconds. It is also the one-second fallback cooldown
	 * and the delay used by loadAdsDelayed.
	 */
	static private final long MILLIS_PER_SECOND=1000L;
	/**
	 * Decoded once, when the class loads.
	 */
	static String LOG_TAG=StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126);
    public static boolean loaded=false;
    public static boolean adRequested=false;
    static Boolean platformMatches=Boolean.TRUE;
    /** 冷却时间（毫秒） */
	static long cooldownMillis=0L;
	/**
	 * 检查是否在广告冷却时间内，确定能否显示广告
	 * @return true 冷却时间已过，false 在冷却时间内
	 */
    public static boolean isCooldownElapsed(){
        // The time is read before the config lookup, and the same value is used in both branches.
        long now=System.currentTimeMillis();

        try {
			// The config value is in seconds, for example "30" gives 30 * 1000 = 30000 ms.
			cooldownMillis=Long.parseLong(Strings.getConfig(StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}),StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)))*MILLIS_PER_SECOND;
		}catch (Exception e){
			// Any exception here, such as a non-numeric value, falls back to a 1000 ms cooldown
			// instead of failing the check.
			cooldownMillis=MILLIS_PER_SECOND;
			LogReporter.logDebug(StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}),e.getMessage());
		}
        // Example: lastShownTime 100000, cooldown 30000, now 120000. Since 120000 < 130000 the
        // cooldown is still running, and the logged remaining time is (130000 - 120000) / 1000 =
        // 10 s.
        if(now<AdSlot.lastShownTime+cooldownMillis) {
			LogReporter.logDebug(
							LOG_TAG,
							String.format(
									StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}),
									cooldownMillis
							)
					);
			LogReporter.logInfo(
							StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}),
							StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{})+
							cooldownMillis/MILLIS_PER_SECOND+
							StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{})+
							(AdSlot.lastShownTime+cooldownMillis-now)/MILLIS_PER_SECOND+
							StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)
			);
			return false;
		}else{
			// The logged excess is whole seconds past the cooldown, because integer division
			// truncates it.
			LogReporter.logInfo(
				StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}),
				StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{})+
				cooldownMillis/MILLIS_PER_SECOND+
				StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)+
				(now-AdSlot.lastShownTime-cooldownMillis)/MILLIS_PER_SECOND+
				StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{})
			);
			return true;
		}
    }

	/**
	 * 释放所有广告槽
	 */
	public void release(){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}));
        // Destroys every slot in the shared map, including slots that were never loaded.
        for(AdSlot slot: GameAds.slots.values()){
            slot.destroy();
        }
	}
	
	@SuppressLint("NamingConventionWarning")
	public void resetAds(){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}));
	}
	
	/**
	 * 读取配置，与预期值一致时加载广告
	 */
	public void checkState(){
		String setting=Strings.getSetting(StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126),StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}));
		LogReporter.logVerbose(LOG_TAG,StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{})+setting);

		// Loads only when the stored setting equals the expected value. Any other value, or a
		// missing one, returns without loading.
		if(!StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}).equals(setting)) return;
		
		loadAds(false);
	}


	/**
	 * 初始化广告数据，加载可用的广告槽
	 */
	public void init(Activity activity) {
		try {
			// Fills the shared activity only if it is unset. A failed cast is caught below and
			// leaves loaded unchanged.
			if(GameAds.currentActivity==null)GameAds.currentActivity = (GameActivity) EngineHostActivity.getInstance();
			platformMatches=StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}).equals(interfaceInPe.platSpecialization(StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)));
			// Has its own try, so a failure while logging cannot stop the slots from loading.
			try {
				LogReporter.logInfo(StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126),StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)+ platformMatches);
			}catch (Exception e){
				LogReporter.logDebug(StringDecryptor.decrypt(new byte[]{},(byte) -126,new byte[]{}),e.getMessage());
			}
        
			for(AdSlot slot : GameAds.slots.values()){
				// Disabled slots are skipped unless the mode is ALL.
				if(!slot.isEnabled() && GameAds.getMode()!=AdMode.ALL) continue;
				slot.load(GameAds.currentActivity  );
			}
			
			// Set only after the loop finishes. An exception from any slot.load skips this line.
			loaded=true;
		} catch (Exception e) {
			LogReporter.logDebug(StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126),e.getMessage());
		}
	}

	/** 返回是否有一个就绪的广告槽 */
	public synchronized boolean hasReadyAd(){
		// Scans the slots in map order and returns at the first ready one, so slots after it are
		// neither checked nor re-armed.
		for(AdSlot slot : GameAds.slots.values()){
			// 重试次数达到上限时清零并重新加载
			if(slot.getRetryCount()>=slot.getMaxRetries()){
				LogReporter.logDebug(StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126),slot.getName()+StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}));
				slot.setRetryCount(0);
				slot.reload(GameAds.currentActivity  );
			}
			// A slot counts as ready when it is loaded and either enabled or the mode is ALL.
			if(slot.isLoaded(GameAds.currentActivity  ) && (slot.isEnabled() || GameAds.getMode()==AdMode.ALL)){
				return true;
			}

		}

		return false;
	}

	public void onResume(){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}));
	}

	@SuppressLint("NamingConventionWarning")
	public void onPause(){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decipher((byte) -126,new byte[]{},new byte[]{}));
	}

	/**
	 * 重试加载广告
	 */
	@SuppressLint("NamingConventionWarning")
	public void retryLoad(int retryTimes){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126)+retryTimes);
		// The work is posted instead of run inline. retryTimes goes to the task unchanged.
		GameAds.post(new RetryLoadTask(this,retryTimes));
	}
	
	/**
	 * 请求并准备广告
	 */
	public void loadAds(boolean isUISpecified){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126));
		// The two gates are checked in order, and a failed gate returns before any task is posted.
		if(!GameAds.isEnabled()){
			LogReporter.logInfo(LOG_TAG,StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126));
			return;
		}
		if(!GameAds.canLoad()){
			LogReporter.logInfo(LOG_TAG,StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126));
			return;
		}
		
		GameAds.post(new LoadAdsTask(this));	
	}
	
	/**
	 * 延迟加载广告
	 */
	public void loadAdsDelayed(Activity activity){
		LogReporter.logInfo(LOG_TAG,StringDecryptor.decode(new byte[]{},new byte[]{},(byte) -126));
		// Posts the load to run after MILLIS_PER_SECOND, that is one second.
		GameAds.postDelayed(new DelayedLoadTask(this,activity),
				MILLIS_PER_SECOND);
	}

}
