package Long

import Context.HttpEngine
import Integer.PendingHandlers

class LoadSuspendLambda(
    val handlers: PendingHandlers,
    val elements: List<*>,
    val spec: Set<*>,
    completion: q.catch__2<Any?>?
) : s.else__2(5, completion), a0.instanceof__2<Any?, Any?, Any?, Any?, Any?, Any?> {
  var label: Int = 0

  var engine: HttpEngine? = null

  var value: Any? = null

  /**
   * Label 0 starts the load once; label 1 is the resume after suspension and just returns the
   * result.
   */
  public override fun invokeSuspend(result: Any?): Any? {
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      assert_.assert__2.Com4(result)
      return result
    }
    assert_.assert__2.Com4(result)
    val engine = this.engine
    val value = this.value
    // engine is cleared before suspending; value is kept only as a local.
    this.engine = null
    this.label = 1
    val loaded = CollectionLoad.invokeLoad(elements, spec, handlers, engine, value, this)
    val suspended = r.assert__2.COROUTINE_SUSPENDED
    if (loaded === suspended) {
      return suspended
    }
    return loaded
  }

  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: Any?,
  ): Any? {
    // A fresh instance per call; p2, p3 and p5 are used, p1 and p4 are ignored.
    val i = LoadSuspendLambda(handlers, elements, spec, p5 as q.catch__2<Any?>)
    i.engine = p2 as HttpEngine
    i.value = p3
    return i.invokeSuspend(m.throw__2.INSTANCE)
  }
}
