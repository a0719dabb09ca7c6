/*
 * Keeps the share picker's history of chosen packages in a private file as a JSON array, plus a
 * fixed weight table for known packages. loadHistory reads the file once and caches the list,
 * which the click listener then changes and writes back. RankedTarget turns a target's list index
 * and its package weight into the score that TargetComparator sorts on.
 */
package app.share;

import chooser.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class SharePickerHistory {
    /**
     * Weights are at most 18, so they add at most 0.18 to a score.
     */
    public static final HashMap<String, Integer> weights;
    public final ShareActivity activity;
    public ArrayList<String> cache;

    static {
        HashMap<String, Integer> keysAndWeights = new HashMap<String, Integer>();
        keysAndWeights.put("com.whatsapp", 18);
        keysAndWeights.put("com.facebook.katana", 9);
        keysAndWeights.put("com.instagram.android", 7);
        keysAndWeights.put("com.google.android.talk", 3);
        keysAndWeights.put("com.facebook.orca", 2);
        keysAndWeights.put("com.android.email", 2);
        keysAndWeights.put("com.android.mms", 1);
        keysAndWeights.put("com.android.bluetooth", 1);
        keysAndWeights.put("com.google.android.gm", 1);
        keysAndWeights.put("kik.android", 1);
        keysAndWeights.put("com.google.android.apps.photos", 1);
        keysAndWeights.put("com.twitter.android", 1);
        keysAndWeights.put("com.google.android.youtube", 1);
        keysAndWeights.put("com.google.android.apps.uploader", 1);
        keysAndWeights.put("com.motorola.blur.conversations", 1);
        keysAndWeights.put("com.htc.android.mail", 1);
        keysAndWeights.put("com.htc.socialnetwork.facebook", 1);
        keysAndWeights.put("com.motorola.messaging", 1);
        keysAndWeights.put("com.jb.gosms", 1);
        keysAndWeights.put("com.sonyericsson.conversations", 1);
        keysAndWeights.put("com.handcent.nextsms", 1);
        keysAndWeights.put("org.telegram.messenger", 1);
        keysAndWeights.put("com.google.android.apps.docs", 3);
        weights = keysAndWeights;
    }

    public SharePickerHistory(ShareActivity activity) {
        this.activity = activity;
    }

    public final List<String> loadHistory() {
        // Once a load succeeds or fails, later calls return the same list and never reread the
        // file.
        if (cache != null) {
            return cache;
        }

        try (FileInputStream input = activity.openFileInput("shareactivity_picker")) {

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            for (int len; (len = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }

            // The bytes are decoded with the platform default charset.
            String jsonStr = new String(out.toByteArray());
            JSONArray jsonArray = new JSONArray(jsonStr);
            ArrayList<String> items = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                items.add(jsonArray.getString(i));
            }

            cache = items;
            return items;
        } catch (IOException | JSONException ignored) {
            cache = new ArrayList<>();
            return cache;
        }
    }

    public static final class RankedTarget {
        public final ShareTarget target;
        public float score = 0;


        public RankedTarget(ShareTarget target, int index) {
            this.target = target;
            // Index 3 with weight 18 gives 3.18; a package not in the table gives 3.0.
            Integer weight = weights.get(target.getPackageName());
            if (weight == null) {
                score = index;
            } else {
                score = index + weight / 100f;
            }
        }
    }
}
