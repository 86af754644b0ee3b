/*
 * Holds a handle, an exception and a kind so b can later report an error or a cancellation to a
 * given TaskListener.
 */
package app.tasks;

public final class ErrorNotifier implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final Exception error;
   // selects which listener callback b() invokes
   public final int kind;

   public ErrorNotifier (TaskListener.ListenerHandle stopListener, Exception error, int kind)
   {
      this.kind = kind;

      this.listener = stopListener;
      this.error = error;
   }

   @Override
   public final void b (Object a)
   {
      // Kind 0 forwards the stored handle and exception through onError; any other kind calls
      // onCancel and passes neither.
      switch (kind)
      {
         case 0:
            TaskListener.ListenerHandle l = this.listener;
            Exception e = this.error;

            ((TaskListener) a).onError(l, e);
            break;

         default:
            ((TaskListener) a).onCancel();
            break;
      }
   }
}
