/*
 * Keeps a handle, a result, an extra object and a kind so b can later deliver the result between
 * onDataBegin and onEnd, or only send onTick.
 */
package app.tasks;

import q3.g0_2;

public final class ResultCommitter implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final Object result;
   public final Object extra;
   // selects which listener callback b() invokes
   public final int kind;

   public ResultCommitter (TaskListener.ListenerHandle dataListener, Object result, Object extra, int kind)
   {
      this.kind = kind;

      this.listener = dataListener;
      this.result = result;
      this.extra = extra;
   }

   @Override public final void b (Object args)
   {
      switch (kind)
      {
         case 0:
         final TaskListener.ListenerHandle l = this.listener;
         // The result is cast here, so on kind 0 a value of another type throws ClassCastException
         // before onDataBegin runs.
         g0_2 r = (g0_2) this.result;

         ((TaskListener) args).onDataBegin();
         ((TaskListener) args).onData (l, (g0_2) r);
         ((TaskListener) args).onEnd();
         break;

         default:
         ((TaskListener) args).onTick();
         break;
      }
   }
}
