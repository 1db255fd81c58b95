/*
 * Shows the no_root_activity screen, where the help text carries clickable links, a floating
 * button closes the screen, and a banner ad loads after MobileAds is initialized. onCreate reaches
 * each view through findCachedView, which memoizes findViewById results per id in viewCache.
 */
package itdo.at.screenresizer.noroot;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import itdo.at.screenresizer.R;
import itdo.at.screenresizer.ResourceIds;

import java.util.HashMap;

public final class NoRootActivity extends AppCompatActivity {
    /**
     * Created on the first lookup; keys are boxed ids from ResourceIds.Id.
     */
    private HashMap<Integer, View> viewCache;

    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        // A null from findViewById is stored too, but get then returns null again, so an id with
        // no view is looked up anew on every call.
        if(view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedView call, since findViewById searches the view tree this
        // inflates.
        this.setContentView(R.layout.no_root_activity);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        TextView howToLinkTextView = (TextView)this.findCachedView(ResourceIds.Id.HowToRootDesc);
        // Lets taps on link spans in the text open them.
        howToLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        ((FloatingActionButton)this.findCachedView(ResourceIds.Id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoRootActivity.this.finish();
            }
        });
        AdView adViewBanner = (AdView)this.findCachedView(ResourceIds.Id.adViewBanner);
        adViewBanner.loadAd(new AdRequest.Builder().build());
    }
}
