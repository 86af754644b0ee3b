package app.decryptor;

import com.cyleto.common.security.decryption.AESDecryption;

import uf.j_2;

/**
 * Factory behind decryptorLazy, producing the default AESDecryption from the fixed values c and d.
 */
public final class DefaultDecryptorFactory extends j_2 implements tf.a_2 {
   public static final DefaultDecryptorFactory INSTANCE = new DefaultDecryptorFactory();

   @Override
   public final Object d() {
      return new AESDecryption(e.a_2.c, e.a_2.d);
   }

   public DefaultDecryptorFactory() {
      super(0);
   }
}
