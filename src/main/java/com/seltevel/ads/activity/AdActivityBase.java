/*
 * Base Activity for showing an ad. onCreate reads the AdModel and end-card flag from the launching
 * Intent, fills the tracking URLs from Intent extras or falls back to the model's tracker links,
 * and parses the production app id. Subclasses call trackEvent to fire tracking URLs and
 * handleClick to record a click, then either hand a conversion model on and finish, or open the
 * store. The model's impression and click flags stop the same URL from being sent twice for one
 * model.
 */
package com.seltevel.ads.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.TrackerModel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Logger;

import java.util.ArrayList;

public class AdActivityBase extends Activity {
	
	/**
	 * Tracking URLs passed to TrackEvent.dispatchEvent; set in setGeneralTrackingEvents.
	 */
	protected String event_impression;
	protected String event_open;
	protected String event_close;
	protected String event_error;
	protected String event_click;
	
	protected String event_video_start;
    protected String event_video_first_quartile;
    protected String event_video_midpoint;
    protected String event_video_third_quartile;
    protected String event_video_completed;
    protected String event_video_pause;
    protected String event_video_mute;
    protected String event_video_fullscreen;

	/**
	 * Codes for trackEvent's what argument; only impression, open, close and click dispatch
	 * anything there, and other codes reach the default branch.
	 */
	final protected int CONST_EVENT_IMPRESSION=1;
	final protected int CONST_EVENT_OPEN=2;
	final protected int CONST_EVENT_CLOSE=3;
	final protected int CONST_EVENT_ERROR=4;
	final protected int CONST_EVENT_CLICK=5;
    final protected int CONST_EVENT_VIDEO_START=6;
    final protected int CONST_EVENT_VIDEO_FIRST_QUARTILE=7;
    final protected int CONST_EVENT_VIDEO_MIDPOINT=8;
    final protected int CONST_EVENT_VIDEO_THIRD_QUARTILE=9;
    final protected int CONST_EVENT_VIDEO_COMPLETED=10;
    final protected int CONST_EVENT_VIDEO_PAUSE=11;
    final protected int CONST_EVENT_VIDEO_MUTE=12;
    final protected int CONST_EVENT_VIDEO_FULLSCREEN=13;
    
	protected String url_web;
	/**
	 * Opened by openStore; url_web is the fallback when no activity can handle this URL. Neither
	 * is assigned in this class.
	 */
	protected String url_store;
	protected String referrer;
	protected int production_app_id;
	protected String ad_bundle_id;
	
	protected static final int KILL_COUNTER = 150;

    protected static final int DEFAULT_INTERSTITIAL_TIME = 15000;
	
	protected AdModel ad_model;
	protected boolean is_end_card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The Intent must carry a serialized "ad_model" extra, because every later step, including
		// the tracker fallbacks, reads ad_model.
		ad_model = (AdModel) intent.getSerializableExtra("ad_model");
		is_end_card = intent.getBooleanExtra("is_end_card", false);
		
		// Must run after ad_model is set, since its fallbacks read ad_model.getTracker().
		setGeneralTrackingEvents(intent);
		
		try {
			// The value is trimmed before parsing, so " 42 " gives 42; a non-numeric value such as
			// "abc" falls back to 0.
			production_app_id= Integer.parseInt(ad_model.getVastModel().getProductionAppId().trim());
		}catch(NumberFormatException nfe) {
			production_app_id = 0;
		}
		
		ad_bundle_id = ad_model.getVastModel().getBundleId();
	}
	
	protected void trackEvent(int what, int additionalId) {
		switch (what) {
		case CONST_EVENT_IMPRESSION:
            // An impression is sent at most once per model: the flag is set right after the first
            // dispatch.
            if(!ad_model.isImpressionAlreadyTracked()) {
                TrackEvent.dispatchEvent(event_impression);
                if(TutoAds.singular_enabled) {
                    trackEventsToThirdPartiesV2(CONST_EVENT_IMPRESSION, additionalId);
                }
                ad_model.setIsImpressionAlreadyTracked(true);
            }
			break;
		case CONST_EVENT_OPEN:
			TrackEvent.dispatchEvent(event_open);

			break;
		case CONST_EVENT_CLOSE:
			TrackEvent.dispatchEvent(event_close);
			break;

		case CONST_EVENT_CLICK:
			// This branch only reads the click flag; handleClick sets it after the click has been
			// handled.
			if(!ad_model.isClickAlreadyTracked()) {
				TrackEvent.dispatchEvent(event_click);
				
				if(TutoAds.singular_enabled) {
				    trackEventsToThirdPartiesV2(CONST_EVENT_CLICK, additionalId);
				}
			}
			break;

		default:
			break;
		}

	}


    /**
     * Only the impression code fills the list, from the model's V2 impression links for
     * additionalId; any other code leaves it empty, so nothing is sent.
     */
    private void trackEventsToThirdPartiesV2(int what, int additionalId) {
        ArrayList<String> listUrls = new ArrayList<String>();
        switch (what) {
        case CONST_EVENT_IMPRESSION:
            listUrls = ad_model.getCustomImpressionEventLinksV2(additionalId);
            break;
        }
        
        for(int index = 0; index<listUrls.size(); index++) {
            TrackEvent.dispatchEvent(listUrls.get(index));
        }
    }
	
	protected void openStore(int additionalId) {
		try {
		    String url  = this.url_store;
		    // With custom tracker V2 on, the first non-empty click link replaces url_store: for
		    // the list ["", "u2", "u3"] the URL becomes "u2". An all-empty list keeps url_store.
		    if(TutoAds.singular_enabled && ad_model.isCustomTrackerV2Enabled()) {
		        ArrayList<String> listUrls = ad_model.getCustomClickEventLinksV2(additionalId);
		        int index = 0;
		        while(index < listUrls.size()) {
		            if(!listUrls.get(index).isEmpty()) {
		                url = listUrls.get(index);
		                break;
		            }
		            index++;
		        }
		    }
            // A null or empty URL opens nothing.
            if (url != null && !url.isEmpty()) {
                Logger.d("TutoAds", "Opening store with URL: "+ url);
                Intent goToStore = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(goToStore);
            }
		} catch (ActivityNotFoundException noMarket) {
		    if(url_web != null) {
    			Intent goToMarket = new Intent(Intent.ACTION_VIEW,
    					Uri.parse(this.url_web));
    			try {
    				startActivity(goToMarket);
    			} catch (Exception e) {
    			}
		    }
		}
	}
	
	protected void handleClick(int additionalId) {
		// The order matters: the click is stored in prefs, the click event goes out, and the
		// tracking URL is sent before any navigation.
		TutoAdsPrefsManager.setAdClick(getBaseContext(),ad_bundle_id,referrer,production_app_id);
    	EventDispatcher.sendAdClickEvent(additionalId);

    	trackEvent(CONST_EVENT_CLICK,additionalId);
    	if(ad_model.getPromotionType().equals("Custom")) {
			// The static model is set before finish and conversionModelUpdate so that listeners
			// reading it see this ad's conversion data.
			ConversionModel.last_updated_ad_model = ad_model.getConversionModel(additionalId);
			finish();
			EventDispatcher.conversionModelUpdate();
		} else {
			openStore(additionalId);
		}
	    // Set last, after the click URL has been sent, so that later clicks on the same model skip
	    // that URL.
	    ad_model.setIsClickAlreadyTracked(true);
	}
	
	private void setGeneralTrackingEvents(Intent intent) {
		 event_impression = intent.getStringExtra("event_impression");
	     event_open = intent.getStringExtra("event_open");
	     event_close = intent.getStringExtra("event_close");
	     event_error = intent.getStringExtra("event_error");
	     event_click = intent.getStringExtra("event_click");
		 
		
		// Intent extras take precedence; each missing extra falls back to the matching tracker
		// link on the model.
		if(event_impression==null) {
			event_impression = ad_model.getTracker().getEventLink(TrackerModel.BASE_AD_IMPRESSION);
		}
		
		if(event_open==null) {
			event_open = ad_model.getTracker().getEventLink(TrackerModel.AD_OPEN);
		}
		
		if(event_close==null) {
			event_close = ad_model.getTracker().getEventLink(TrackerModel.AD_CLOSE);
		}
		if(event_error==null) {
			event_error = ad_model.getTracker().getEventLink(TrackerModel.BASE_AD_ERROR);
		}
		
		if(event_click==null) {
			event_click = ad_model.getTracker().getEventLink(TrackerModel.BASE_AD_CLICK);
		}
	}

}
