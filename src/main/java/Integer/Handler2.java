/*
 * Single callback that receives the client and a suspend-lambda payload to register.
 */
package Integer;

import io.ktor.client.HttpClient;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 插件处理函数（挂钩）的接口。
 */
public interface Handler2 {
   void handle(HttpClient client, SuspendLambda payload);
}
