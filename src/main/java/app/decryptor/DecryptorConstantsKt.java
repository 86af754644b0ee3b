package app.decryptor;

import com.cyleto.common.security.decryption.AESDecryption;

import dg.n0_2;
import dg.o0_2;

import e.c_2;

import e0.b_2;

import app.text.TextHolder;

import jf.h_2;
import jf.j_2;

import lf.d_2;

import nf.e_2;

import tf.p;

import uf.i_2;

public final class DecryptorConstantsKt {
   /**
    * Built on first use by DefaultDecryptorFactory and reused by every getDecryptor call
    * afterwards.
    */
   public static final h_2 decryptorLazy = new h_2<>(DefaultDecryptorFactory.INSTANCE);

   public static final AESDecryption getDecryptor() {
      return (AESDecryption)decryptorLazy.getValue();
   }

   /**
    * Runs the key derivation on the o0_2.c dispatcher and resumes the caller with a per-channel
    * AESDecryption.
    */
   public static final Object createChannelDecryptor(TextHolder channelNumber, d_2<? super AESDecryption> completion) {
      @e_2(c = "com.cyleto.common.security.decryption.DecryptorConstantsKt$createChannelDecryptor$2", f = "DecryptorConstants.kt", l = {}, m = "invokeSuspend")
      final class ChannelDecryptorBlock extends nf.h_2 implements p {
         ChannelDecryptorBlock(d_2<?> continuation) {
            super(2, (d_2) continuation);
         }

         @Override
         public final Object z(Object result) {
            c_2.r(result);
            // Decrypts the channel's text with the shared default decryptor before deriving the
            // suffix.
            String channelHash = DecryptorConstantsKt.getDecryptor().decrypt(channelNumber.getText());
            String indexKey;

            // The last 8 characters of the decrypted value extend the base key material.
            try {
               // For a value shorter than 8 characters substring throws, so the suffix falls back
               // to an empty string and the base key material is used unchanged.
               indexKey = channelHash.substring(channelHash.length() - 8);
               i_2.e(indexKey, "this as java.lang.String).substring(startIndex)");
            } catch (StringIndexOutOfBoundsException ex) {
               indexKey = "";
            }

            // Both halves get the same suffix: base value g plus suffix, and base value h plus
            // suffix.
            return new AESDecryption(b_2.b(new StringBuilder(), e.a_2.g, indexKey), b_2.b(new StringBuilder(), e.a_2.h, indexKey));
         }

         @Override
         public final d_2<j_2> a(Object value, d_2<?> continuation) {
            return (d_2<j_2>)(d_2)new ChannelDecryptorBlock((d_2)continuation);
         }

         @Override
         public final Object k(Object scope, Object continuation) {
            // Each call builds a fresh block and runs it directly with the unit value.
            return new ChannelDecryptorBlock((d_2)continuation).z(j_2.a);
         }
      }

      return n0_2.q(o0_2.c, new ChannelDecryptorBlock(null), completion);
   }
}
