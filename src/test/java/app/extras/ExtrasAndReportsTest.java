/*
 * Checks the text that the bundle and intent extractors produce, and how JsonFormatter handles
 * input it cannot format, reading its reports from the captured log.
 */
package app.extras;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import app.json.JsonFormatter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExtrasAndReportsTest {

    @Test
    public void extractorsReadNestedBundlesArraysAndTheIntentTarget() {
        Bundle inner = new Bundle();
        inner.putIntArray("ids", new int[]{4, 5});
        Bundle extras = new Bundle();
        extras.putBundle("inner", inner);
        // The nested bundle and its int array appear as text inside the outer bundle's text, not
        // as object references.
        assertEquals("Bundle[{inner=Bundle[{ids=[4, 5]}]}]", new BundleExtractor().map(extras));

        Intent intent = new Intent("go").setComponent(new ComponentName("p", "p.A")).putExtra("n", 1);
        assertEquals("Intent { act=go dat=null cmp=p/.A extras=Bundle[{n=1}] }", new IntentExtractor().map(intent));
    }

    @Test
    public void jsonFormatterHandsBackWhatItCannotFormatAndReportsWhy() {
        JsonFormatter json = new JsonFormatter();
        // Blank input comes back as the empty string and produces the "JSON empty." report.
        assertEquals("", json.map("  "));
        assertEquals("plain", json.map("plain"));
        assertEquals("{broken", json.map("{broken"));
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ErrorReporter")) {
            reports.add(item.msg);
        }
        // Each call produces one report, three in all; the report for {broken is counted, but its
        // text is not checked.
        assertEquals(3, reports.size());
        assertEquals("JSON empty.", reports.get(0));
        assertEquals("JSON should start with { or [", reports.get(1));
    }
}
