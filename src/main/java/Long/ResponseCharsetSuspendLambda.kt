package Long

import Integer.PendingHandlers
import Thread.Payload
import content.PreferenceItem
import header.HeaderValueParser
import meta.TargetInfo
import net.jalvovia.headers.ContentTypeParser
import net.jalvovia.headers.HeaderValueItem
import sorting.ValueComparator
import java.nio.charset.Charset

class ResponseCharsetSuspendLambda(
    val handlers: PendingHandlers,
    val elements: List<*>,
    val spec: Set<*>,
    completion: q.catch__2<Any?>?
) : s.else__2(5, completion), a0.instanceof__2<Any?, Any?, Any?, Any?, Any?, Any?> {
  var label: Int = 0

  var payload: Payload? = null

  var item: PreferenceItem? = null

  var targetInfo: TargetInfo? = null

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
    val payload = this.payload
    val item = this.item
    val targetInfo = this.targetInfo
    // payload is set by invoke, so null here throws.
    val headers = payload!!.headers()
    val contentTypeHeader = headers.get("Content-Type")
    val contentType = if (contentTypeHeader != null) {
      ContentTypeParser.parse(contentTypeHeader)
    } else {
      null
    }
    // Without a parsable Content-Type the body is not loaded and null is returned.
    if (contentType == null) return null
    val requestHeaders = payload.call().request.headers()
    val charsets = j0.assert__2.assert__3 // default charset
    // Accept-Charset entries are sorted with ValueComparator(10); the first that is "*" or a
    // supported name wins.
    val iterator = n.package__2.COM3(
        HeaderValueParser.parseHeaderValue(requestHeaders.get("Accept-Charset")),
        ValueComparator(10)
    ).iterator()
    var charset: Charset? = null
    while (true) {
      if (!iterator.hasNext()) {
        charset = null
        break
      }
      val name = (iterator.next() as HeaderValueItem).value
      if (name == "*") {
        charset = charsets
        break
      }
      // Unsupported names are skipped, since Charset.forName would throw for them.
      if (Charset.isSupported(name)) {
        charset = Charset.forName(name)
        break
      }
    }
    // No acceptable entry falls back to the default charset.
    val responseCharset = charset ?: charsets
    val url = payload.call().request.url
    // payload and item are cleared before suspending; targetInfo is not.
    this.payload = null
    this.item = null
    this.label = 1
    val loaded = CollectionLoad.loadBody(spec, elements, url, targetInfo, item, contentType,
        responseCharset, this)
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
    // p1 is ignored; p2 to p4 must be non-null or the casts throw.
    val i = ResponseCharsetSuspendLambda(handlers, elements, spec, p5 as q.catch__2<Any?>)
    i.payload = p2 as Payload
    i.item = p3 as PreferenceItem
    i.targetInfo = p4 as TargetInfo
    return i.invokeSuspend(m.throw__2.INSTANCE)
  }
}
