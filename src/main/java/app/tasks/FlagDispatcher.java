/*
 * Captures a handle, a boolean and a kind so b can later pass the flag to a TaskListener through
 * one of two callbacks.
 */
package app.tasks;

public final class FlagDispatcher implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final boolean flag;
   // selects which listener callback b() invokes
   public final int kind;
       
   public FlagDispatcher (TaskListener.ListenerHandle jobListener, boolean flag, int kind)
   {
      this.kind = kind;
      
      this.listener = jobListener;
      this.flag = flag;    
   }
      
   @Override
   public final void b(Object a)
   {
      final TaskListener.ListenerHandle l = this.listener;
      final boolean f = this.flag;

      // Kind 0 calls onClear before onFlag; any other kind calls only onFlagged, with no clear
      // step.
      switch (kind)
      {
         case 0:
         ((TaskListener) a).onClear();
         ((TaskListener) a).onFlag(l, f);
         break;

         default:
         ((TaskListener) a).onFlagged(l, f);
         break;
      }
   }  
}
