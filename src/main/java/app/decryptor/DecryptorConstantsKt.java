/*
 * Holds one shared AESDecryption, built on first use from the login IV and key, and derives
 * per-channel decryptors from it. createChannelDecryptor runs on the IO dispatcher. It decrypts
 * the channel's text with the shared decryptor, takes the last 8 characters of the result, and
 * appends them to both the channel IV and the channel key to build a new AESDecryption.
 */
package app.decryptor;

import com.cyleto.ui.base.keys.AESDecryption;
import com.cyleto.ui.base.keys.AppKeys;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;


import app.text.TextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class DecryptorConstantsKt {
   /**
    * LazyKt.lazy uses synchronized initialization by default, so concurrent first calls still
    * build one instance.
    */
   public static final Lazy<AESDecryption> decryptorLazy = LazyKt.lazy(DefaultDecryptorFactory.INSTANCE);

   public static final AESDecryption getDecryptor() {
      return decryptorLazy.getValue();
   }

   public static final Object createChannelDecryptor(TextHolder channelNumber, Continuation<? super AESDecryption> completion) {
      @DebugMetadata(c = "com.cyleto.common.security.decryption.DecryptorConstantsKt$createChannelDecryptor$2", f = "DecryptorConstants.kt", l = {}, m = "invokeSuspend")
      final class ChannelDecryptorBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         ChannelDecryptorBlock(Continuation<?> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            String channelHash = DecryptorConstantsKt.getDecryptor().decrypt(channelNumber.getText());
            String indexKey;

            // The last 8 characters of the decrypted value extend the base key material.
            try {
               // For an 11-character value "12345678901" the start index is 3 and the suffix is
               // "45678901".
               indexKey = channelHash.substring(channelHash.length() - 8);
               Intrinsics.checkNotNullExpressionValue(indexKey, "this as java.lang.String).substring(startIndex)");
            } catch (StringIndexOutOfBoundsException ex) {
               // A value shorter than 8 characters gives a negative start index, e.g. length 5
               // gives substring(-3), which throws. The suffix is then empty, and the base channel
               // IV and key are used unchanged.
               indexKey = "";
            }

            return new AESDecryption(AppKeys.INSTANCE.getCHANNEL_IV() + indexKey, AppKeys.INSTANCE.getCHANNEL_KEY() + indexKey);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>)(Continuation)new ChannelDecryptorBlock((Continuation)continuation);
         }

         @Override
         public final Object invoke(Object scope, Object continuation) {
            // Each invoke builds a fresh block with the given continuation and runs it at once.
            return new ChannelDecryptorBlock((Continuation)continuation).invokeSuspend(Unit.INSTANCE);
         }
      }

      // The block is created without a continuation; withContext supplies one when it starts the
      // block, and the caller's completion resumes with the new decryptor.
      return BuildersKt.withContext(Dispatchers.getIO(), new ChannelDecryptorBlock(null), completion);
   }
}
