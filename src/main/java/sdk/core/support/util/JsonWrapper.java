/*
 * Wraps an org.json JSONObject so callers never work with a null object. The constructors and
 * setJson fall back to an empty object when given a null JSONObject or text that fails to parse.
 * The getters use the opt methods, so a missing or mistyped key gives a default instead of an
 * exception. The put methods swallow JSONException and return this for chaining, and optChild
 * wraps the nested object itself rather than a copy.
 */
package sdk.core.support.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper {
  /**
   * Never null once constructed, and getJson exposes this same object, so changes made through it
   * are seen here.
   */
  private JSONObject json;

  public JsonWrapper () {
    json = new JSONObject ();
  }

  public JsonWrapper (final JSONObject json) {
    if (json != null) {
      this.json = json;
    } else {
      this.json = new JSONObject ();
    }
  }

  /**
   * Text that throws JSONException while parsing, such as "[1]" or "abc", yields an empty object
   * instead of an error.
   */
  public JsonWrapper (final String json) {
    try {
      this.json = new JSONObject (json);
    } catch (JSONException e) {
      this.json = new JSONObject ();
    }
  }

  public void setJson (final JSONObject json) {
    if (json != null) {
      this.json = json;
    } else {
      this.json = new JSONObject ();
    }
  }

  public JSONObject getJson () {
    return json;
  }

  /**
   * optString returns an empty string, not null, for a missing key.
   */
  public String getString (final String key) {
    return json.optString (key);
  }

  /**
   * A missing or non-numeric value gives NaN here, 0 from getInt and getLong, and false from
   * getBoolean.
   */
  public double getDouble (final String key) {
    return json.optDouble (key);
  }

  public int getInt (final String key) {
    return json.optInt (key);
  }

  public long getLong (final String key) {
    return json.optLong (key);
  }

  public boolean getBoolean (final String key) {
    return json.optBoolean (key);
  }

  public String getString (final String key, final String defaultValue) {
    return json.optString (key, defaultValue);
  }

  public double getDouble (final String key, final double defaultValue) {
    return json.optDouble (key, defaultValue);
  }

  public int getInt (final String key, final int defaultValue) {
    return json.optInt (key, defaultValue);
  }

  /**
   * The default is declared as int and widened to long, so a default outside the int range cannot
   * be passed.
   */
  public long getLong (final String key, final int defaultValue) {
    return json.optLong (key, defaultValue);
  }

  public boolean getBoolean (final String key, final boolean defaultValue) {
    return json.optBoolean (key, defaultValue);
  }

  /**
   * A put that org.json rejects leaves the object unchanged and still returns this; for the double
   * overload, NaN and infinite values are rejected this way.
   */
  public JsonWrapper put (final String key, final boolean value) {
    try {
      json.put (key, value);
    } catch (JSONException e) {
    }
    return this;
  }

  public JsonWrapper put (final String key, final int value) {
    try {
      json.put (key, value);
    } catch (JSONException e) {
    }
    return this;
  }

  public JsonWrapper put (final String key, final long value) {
    try {
      json.put (key, value);
    } catch (JSONException e) {
    }
    return this;
  }

  public JsonWrapper put (final String key, final double value) {
    try {
      json.put (key, value);
    } catch (JSONException e) {
    }
    return this;
  }

  /**
   * putOpt does nothing when the key or the value is null, so passing null never removes an
   * existing entry.
   */
  public JsonWrapper putOptional (final String key, final Object value) {
    try {
      json.putOpt (key, value);
    } catch (JSONException e) {
    }
    return this;
  }

  public JSONArray getJsonArray (final String key) {
    return json.optJSONArray (key);
  }

  /**
   * A missing or non-object value gives a wrapper over a fresh empty object, so chains such as
   * optChild(a).optChild(b).getInt(c) never meet null.
   */
  public JsonWrapper optChild (final String key) {
    return new JsonWrapper (json.optJSONObject (key));
  }

  public Object opt (final String key) {
    return json.opt (key);
  }

  public JSONObject getJson (final String key) {
    return json.optJSONObject (key);
  }

  public Iterator<String> keyIterator () {
    return json.keys ();
  }

  public Object remove (final String key) {
    return json.remove (key);
  }

  public boolean isEmpty () {
    if (json.length () == 0) {
      return true;
    } else {
      return false;
    }
  }

  public boolean hasKey (final String key) {
    return json.has (key);
  }

  public int size () {
    return json.length ();
  }

  @Override
  public String toString () {
    return json.toString ();
  }
}
