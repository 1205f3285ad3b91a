package com.fenleza.colorassistant.manager;

/**
 * Calls from ColorHandler and initData arrive on the worker thread while ColorManager.lock is
 * held. Each done flag reports whether the save committed.
 */
public interface ColorManagerListener
{
	//Notify that data had accomplished data loading
	public void onLoaded();
	//notify that color had been added
	public void onColorAdded( boolean done );
	//notify that color had been edited
	public void onColorRenamed( boolean done );
	//notify that color had been removed
	public void onColorRemoved( boolean done );
	//notify Pro Version status had been modified!
	public void onProStatusChanged( boolean proLicensed );
	//IAB callback
	public void onPurchaseResult( int resultCode );
}
