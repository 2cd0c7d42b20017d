package Integer;

import app.coroutine.ArityLambda;

/**
 * 插件处理函数（挂钩）的接口。
 */
public interface Handler2 {
   /**
    * Receives the target and the hook's lambda, and each implementation casts payload to its own
    * type.
    */
   void handle(javax.case__2 player, ArityLambda payload);
}
