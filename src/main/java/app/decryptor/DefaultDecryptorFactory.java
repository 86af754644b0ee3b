/*
 * Zero-argument function that DecryptorConstantsKt's lazy holder uses to build the shared
 * decryptor from the login IV and key. Each invoke builds a new instance, but the holder calls it
 * once.
 */
package app.decryptor;

import com.cyleto.ui.base.keys.AESDecryption;
import com.cyleto.ui.base.keys.AppKeys;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultDecryptorFactory extends Lambda<AESDecryption> implements Function0<AESDecryption> {
   public static final DefaultDecryptorFactory INSTANCE = new DefaultDecryptorFactory();

   @Override
   public final AESDecryption invoke() {
      return new AESDecryption(AppKeys.INSTANCE.getLOGIN_IV(), AppKeys.INSTANCE.getLOGIN_KEY());
   }

   public DefaultDecryptorFactory() {
      super(0);
   }
}
