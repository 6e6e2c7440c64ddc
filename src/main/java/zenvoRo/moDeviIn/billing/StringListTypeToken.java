/*
 * Captures the generic type List<String> for Gson, which cannot read type arguments from
 * List.class alone.
 */
package zenvoRo.moDeviIn.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
