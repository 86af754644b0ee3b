/*
 * Holds a listener handle and a kind code so that b, handed a TaskListener later, replays one
 * registration event on it; either branch ends with onRelease.
 */
package app.tasks;

import t3.d_2;

public final class CallbackRegistrar implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final d_2 source;
   // selects which listener callback b() invokes
   public final int kind;

   public CallbackRegistrar (TaskListener.ListenerHandle listener, d_2 source, int kind)
   {
      this.kind = kind;

      this.listener = listener;
      this.source = source;
   }

   @Override
   public final void b (Object a)
   {
      TaskListener.ListenerHandle l;

      // Kind 0 reports onAdd; every other value, including negatives, falls to onRemove.
      switch (kind)
      {
         case 0:
         l = this.listener;
         ((TaskListener) a).onAdd (l);
         ((TaskListener) a).onRelease();
         break;
      
         default:
         l = this.listener;
         ((TaskListener) a).onRemove (l);
         ((TaskListener) a).onRelease();
         break;
      }
   }
}
