/*
 * Defers one completion callback on a TaskListener supplied to b, choosing between a plain
 * onComplete and an onCompleted that carries the stored handle.
 */
package app.tasks;

public final class CompletionNotifier implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   // selects which listener callback b() invokes
   public final int kind;

   public CompletionNotifier (TaskListener.ListenerHandle completeListener, int kind)
   {
      this.kind = kind;

      this.listener = completeListener;
   }

   @Override
   public final void b(Object a)
   {
      switch (kind)
      {
         // Kind 0 passes no handle; every other kind takes the default branch.
         case 0:
            ((TaskListener) a).onComplete();
            break;

         default:
            TaskListener.ListenerHandle l = this.listener;
            ((TaskListener) a).onCompleted(l);
            break;
      }
   }
}
