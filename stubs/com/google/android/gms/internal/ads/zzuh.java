// Stand-in for the ads SDK's ad request parcel (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

public class zzuh {
    public zzuh(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean testing,
            int childDirected, boolean manualImpressions, Object publisherId, Object location, Object contentUrl,
            Object locationName, Bundle customTargeting, Bundle categoryExclusions, List<String> neighboringUrls,
            Object requestAgent, Object requestPackage, boolean designedForFamilies, Object adInfo, int underAge,
            Object maxContentRating, List<String> contentUrls) {
    }
}
