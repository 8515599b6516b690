/*
 * Holds six string constants, each decoded once through one of StringDecryptor's three call forms.
 */
package melroRex.pseSli.poRuntime.analytics;

import app.buildinfo.StringDecryptor;

public class TrackingConstants {

		/**
		 * Every constant is computed in the static initializer, so a failure inside
		 * StringDecryptor surfaces as an initializer error the first time this class is touched.
		 */
		public static final String API_KEY = StringDecryptor.decrypt(new byte[]{}, (byte) -64, new byte[]{});
		public static final String KEY_B = StringDecryptor.decrypt(new byte[]{}, (byte) -64,
                new byte[]{});
		public static final String KEY_C = StringDecryptor.decryptWithKeyFirst(new byte[]{},
						new byte[]{},
						(byte) -64
        );
		public static final String KEY_D = StringDecryptor.decryptWithByteKey((byte) -64, new byte[]{},
						new byte[]{});
		public static final String KEY_E = StringDecryptor.decrypt(new byte[]{}, (byte) -64,
				new byte[]{});
		public static final String KEY_F = StringDecryptor.decryptWithKeyFirst(new byte[]{},
				new byte[]{},
				(byte) -64
		);

}
