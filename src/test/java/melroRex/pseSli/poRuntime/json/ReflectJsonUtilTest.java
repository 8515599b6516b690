package melroRex.pseSli.poRuntime.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectJsonUtilTest {

    // The accessor prefix is a hidden string (it decodes to ""): accessors are named by the field alone.
    public static class Record {
        private String name = "n1";
        private String note = "";

        public String Name() {
            return name;
        }

        public String Note() {
            return note;
        }
    }

    @Test
    public void putsNonEmptyAccessorValues() {
        assertEquals("{\"name\":\"n1\"}", ReflectJsonUtil.toJson(new Record()));
        // no accessor answers to the names it builds: nothing is put
        ConfigRecord config = new ConfigRecord();
        config.setAppKey("key");
        assertEquals("{}", ReflectJsonUtil.toJson(config));
    }
}
