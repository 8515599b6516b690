/*
 * Builds a flat JSON object string from an object's own declared fields by reflection. toJson
 * first gets the field names from getFieldNames. For each name it calls invokeAccessor, which
 * forms a no-argument method name from a decrypted prefix plus the capitalized field name and
 * invokes it. Non-empty string results become key/value pairs. Any exception inside toJson makes
 * it return the empty object string rather than a partial result.
 */
package melroRex.pseSli.poRuntime.json;

import app.buildinfo.StringDecryptor;

import android.text.TextUtils;

import sdk.core.support.util.LogReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ReflectJsonUtil {
  private static final String TAG = StringDecryptor.decryptWithKeyFirst(
      new byte[] {}, 
      new byte[] {}, (byte) 25);

  /***            下方是关键的地方，对object中private字段进行反射，生成其值得的json字符串        ***/

  public static String toJson(Object object) {
    JSONObject jsonObject = new JSONObject();
    String result = "";
    try {
      // Preset so that any exception later in the try block returns "{}" and not a half-built
      // object.
      result = jsonObject.toString();// 返回一个空的json字符串

      // 取出field字符串数据
      String[] fields = getFieldNames(object);
      // 对每一个字段名拼接得到对应的方法名，然后得到Method对象，调用invoke()返回value
      for(int i = 0; i < fields.length; i++) { // 遍历所有字段
        // An accessor that returns a non-String throws ClassCastException here, which aborts the
        // whole loop and leaves the result as "{}".
        String value = (String) invokeAccessor(fields[i], object);
        // Null and empty values are left out, so such fields are absent from the JSON instead of
        // mapped to "".
        if(!TextUtils.isEmpty(value)) {
          jsonObject.put(fields[i], value); // 放入键值对，其中key是field字符串数据，value是对应得data字符串
        }
      }
      result = jsonObject.toString(); // 返回json字符串
    } catch(Exception e) {
      LogReporter.logDebug(TAG, e.getMessage());
    }
    return result;
  }

  /**
   * 根据属性名拼接方法名称，反射机制获取其Method对象并调用
   */
  private static Object invokeAccessor(String property, Object entity) {// 所需传递得参数 field字符串值 ，
                                                                        // 类的对应值得地址
    try {
      String firstLetter = property.substring(0, 1);
      String upperCase = firstLetter.toUpperCase();// 取的firstLetter 的大写字母
      // The name is the decrypted prefix followed by the property with its first letter
      // upper-cased, e.g. "appKey" gives the prefix plus "AppKey".
      String methodName = StringDecryptor.decryptWithSeed((byte) 25, 
          new byte[] {},
          new byte[] {});
      methodName += upperCase;// 方法拼接字符串
      methodName += property.substring(1);// 拼接字符串
      // getMethod finds only public methods, inherited ones included, that take no parameters.
      Method method = entity.getClass().getMethod(methodName);// 取到该方法名(s)
      return method.invoke(entity);// 对于已存在的方法，返回一个 Object，它是`method`表示的底层方法返回的值，
                                // 然后，获取json字符串
    } catch(Exception e) {
      // Any lookup or invocation failure is logged and yields null, which toJson treats as an
      // empty value.
      LogReporter.logDebug(TAG, e.getMessage());
      System.out.println(StringDecryptor.decrypt(new byte[] {}, 
          (byte) 25, new byte[] {}));
    }
    return null;
  }

  /**
   * 取到模型类当前的所有属性的字符串数组
   */

  private static String[] getFieldNames(Object object) {
    try {
      // Only fields declared by the runtime class itself are listed, not those of superclasses,
      // and private fields are included.
      Field[] declared = object.getClass().getDeclaredFields();
      String[] names = new String[declared.length];
      for(int i = 0; i < declared.length; i++) {
        names[i] = declared[i].getName(); // get field string
      }
      return names;
    } catch(SecurityException e) {
      LogReporter.logDebug(TAG, e.getMessage());
      System.out.println(e.toString());
    }
    return null;
  }
}
