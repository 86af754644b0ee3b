/*
 * Captures a listener handle and a kind code so that b can later replay an add-first or
 * remove-first event on the TaskListener it is given, each followed by onFinish.
 */
package app.tasks;

import t3.d_2;

public final class CancelRegistrar implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final d_2 source;
   // selects which listener callback b() invokes
   public final int kind;

   public CancelRegistrar (TaskListener.ListenerHandle listener, d_2 source, int kind)
   {
      this.kind = kind;

      this.listener = listener;
      this.source = source;
   }

   @Override  public final void b (Object a)
   {
      TaskListener.ListenerHandle l;

      // Only kind 0 selects onAddFirst; any other value goes to onRemoveFirst.
      switch (kind)
      {
         case 0:
         l = this.listener;
         ((TaskListener) a).onAddFirst (l);
         ((TaskListener) a).onFinish();
         break;

         default:
         l = this.listener;
         ((TaskListener) a).onRemoveFirst (l);
         ((TaskListener) a).onFinish();
         break;
      }
   }
}
