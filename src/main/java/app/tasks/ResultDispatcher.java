/*
 * Holds a handle, a value and a kind so b can later fire one of five TaskListener callbacks; the
 * value's expected type depends on the kind.
 */
package app.tasks;

import j4.a_2;
import s4.n_2;

public final class ResultDispatcher implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final Object value;
   // selects which listener callback b() invokes
   public final int kind;
       
   public ResultDispatcher (TaskListener.ListenerHandle msgListener, Object msg, int kind)
   {
      this.kind = kind;
      
      this.listener = msgListener;
      this.value = msg;    
   }
      
   @Override
   public final void b(Object a)
   {  
      // Kind 0 expects a String, 1 an a_2 and any kind above 3 or below 0 an n_2; 2 and 3 pass
      // neither the handle nor the value, and a mismatched value throws ClassCastException at its
      // cast.
      switch (kind)
      {
         case 0:
            TaskListener.ListenerHandle l = this.listener;
            final String msg = (String) this.value;

            ((TaskListener) a).onMessage(l, msg);
            break;

         case 1:
            l = this.listener;
            a_2 r = (a_2) this.value;

            ((TaskListener) a).onResult(l, r);
            break;

         case 2:
            ((TaskListener) a).onStart();
            break;

         case 3:
            ((TaskListener) a).onStop();
            break;

         default:
            l = this.listener;
            n_2 p = (n_2) this.value;

            ((TaskListener) a).onProgress(l, p);
            break;
      }   
   }  
}
