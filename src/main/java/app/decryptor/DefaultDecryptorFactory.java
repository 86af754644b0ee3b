package app.decryptor;

import com.cyleto.ui.base.keys.AESDecryption;
import com.cyleto.ui.base.keys.AppKeys;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory behind decryptorLazy, producing the default AESDecryption from the login IV and key
 * settings (AppKeys).
 */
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
