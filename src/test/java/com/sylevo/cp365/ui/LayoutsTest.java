package com.sylevo.cp365.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.sylevo.cp365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout listed in layout-ids.txt (each line: layout, family, then id:class for each
 * view its binder or code looks up, "." standing for the root) and checks that each id is there
 * with a view of that class.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void activityLayoutsInflateWithTheirViews() throws Exception {
        checkFamily("activity");
    }

    @Test
    public void otherLayoutsInflateWithTheirViews() throws Exception {
        checkFamily("other");
    }

    private void checkFamily(String family) throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        int checked = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout-ids.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.trim().split(" ");
                if (line.startsWith("#") || parts.length < 2 || !parts[1].equals(family)) {
                    continue;
                }
                checked++;
                View root;
                try {
                    root = inflater.inflate(R.layout.class.getField(parts[0]).getInt(null),
                            new FrameLayout(context), false);
                } catch (Throwable e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    faults.add(parts[0] + ": " + cause);
                    continue;
                }
                for (int i = 2; i < parts.length; i++) {
                    String id = parts[i].substring(0, parts[i].indexOf(':'));
                    String type = parts[i].substring(id.length() + 1);
                    View view = id.equals(".") ? root
                            : root.findViewById(R.id.class.getField(id).getInt(null));
                    if (view == null) {
                        faults.add(parts[0] + ": no view " + id);
                    } else if (!Class.forName(type).isInstance(view)) {
                        faults.add(parts[0] + ": " + id + " is " + view.getClass().getName() + ", not " + type);
                    }
                }
            }
        }
        assertTrue("no " + family + " layout listed", checked > 0);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }
}
