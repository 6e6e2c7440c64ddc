/*
 * Pretty-prints JSON text with four-space indentation. Blank input is reported through
 * ErrorReporter and yields an empty string. Input that does not start with a brace or bracket, or
 * that fails to parse, is reported and returned unchanged.
 */
package app.json;

import core.common.diagnostics.printer.ErrorReporter;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements StringFormatter {

    private static final int indentSize = 4;

    @Override
    public String map(String incoming) {
        // Null, empty or whitespace-only input returns an empty string rather than null, so every
        // path returns a non-null string.
        if (incoming == null || incoming.trim().length() == 0) {
            ErrorReporter.getInstance().report("JSON empty.");
            return "";
        }

        String formatted = incoming;
        try {
            // Only the first character picks the parser, so text with leading whitespace such as "
            // {}" passes the blank check but falls to the else branch.
            if(incoming.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(incoming);
                formatted = jsonObject.toString(indentSize);

            }else if(incoming.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(incoming);
                formatted = jsonArray.toString(indentSize);
            } else {
                ErrorReporter.getInstance().report("JSON should start with { or [");
                formatted = incoming;
            }
        } catch (Exception e) {
            // Parse errors keep the original text, so malformed JSON comes back raw instead of
            // throwing to the caller.
            ErrorReporter.getInstance().report(e.getMessage());
            formatted = incoming;
        }

        return formatted;
    }
}
