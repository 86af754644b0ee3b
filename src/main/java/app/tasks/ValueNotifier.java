/*
 * Keeps a handle, a value, an info object and a kind so b can later send either onInfo or onReady
 * to the TaskListener it is given.
 */
package app.tasks;

import h5.i_2;

public final class ValueNotifier implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final Object value;
   public final Object info;
   // selects which listener callback b() invokes
   public final int kind;

   public ValueNotifier (TaskListener.ListenerHandle listener, Object value, Object info, int kind)
   {
      this.kind = kind;

      this.listener = listener;
      this.value = value;
      this.info = info;
   }

   @Override
   public final void b(Object a)
   {
      switch (kind)
      {
         case 0:
            final TaskListener.ListenerHandle l = this.listener;
            // Kind 0 forwards the handle and the info object; an info that is not an i_2 throws
            // ClassCastException at this cast.
            final i_2 inf = (i_2) this.info;

            ((TaskListener) a).onInfo (l, inf);
            break;

         default:
            ((TaskListener) a).onReady();
            break;
      }
   }
}
