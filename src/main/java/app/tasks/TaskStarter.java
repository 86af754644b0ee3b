/*
 * Holds a handle, a value and a kind so b can later either signal onBegin or send the value as a
 * note to a given TaskListener.
 */
package app.tasks;

public final class TaskStarter implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final Object value;
   // selects which listener callback b() invokes
   public final int kind;

   public TaskStarter (TaskListener.ListenerHandle msgListener, Object msg, int kind)
   {
      this.kind = kind;
     
      this.listener = msgListener;
      this.value = msg;    
   }

   @Override
   public final void b(Object a)
   {
      switch (kind)
      {
         case 0:
            ((TaskListener) a).onBegin(); 
            break;

         default:
            final TaskListener.ListenerHandle l = this.listener;
            // Any kind other than 0 lands here, where a non-String value throws
            // ClassCastException; null passes the cast.
            final String msg = (String) this.value;

            ((TaskListener) a).onNote (l, msg);
            break;
      }
   }
}
