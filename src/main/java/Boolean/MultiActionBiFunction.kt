package Boolean

import Class.HeaderAppender
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import collections.CollectionUtils
import concurrency.ChildLink
import concurrency.ParentHandleAccess
import concurrency.TaskHandle
import concurrency.TaskKey
import config.StorageHelper
import config.StringUtil
import contexts.ContextEntry
import flow.CheckedCollector
import functions.BinaryFunction
import headers.HeaderSink
import java.io.File
import lang.UnitValue
import lang.ValuePair
import os.RepeatedHeaders
import net.jalvovia.headers.HeaderForwarder
import net.jalvovia.headers.RequestHeaders
import ranges.IndexProgression
import ranges.IndexRange
import scopes.ScopedTask
import strings.EncodedStrings
import textutil.StringMatching
import app.hook.SettingsFragment

/**
 * One function object serves many two-argument callbacks. Kind decides the expected types of
 * target, p1 and p2.
 */
class MultiActionBiFunction(@JvmField val target: Any?, @JvmField val kind: Int) : BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            6 -> {
                (target as HeaderForwarder).sink.appendAll(p1 as String, p2 as List<String>)
                UnitValue.INSTANCE
            }
            // Searches for any of the chars from index p2. The result is (index, 1), or null when
            // none occurs.
            3 -> {
                val chars = target as CharArray
                val index = StringMatching.indexOfAny(p1 as CharSequence, chars, p2 as Int, false)
                if (index >= 0) ValuePair(index, 1) else null
            }
            // Finds the earliest position at or after p2 where any listed string matches. The
            // result is (position, matched length), or null.
            4 -> {
                val strings = target as List<*>
                val sequence = p1 as CharSequence
                var startIndex = p2 as Int
                var match: ValuePair? = null
                // A single string takes the direct indexOf path. An empty list goes to the scan
                // below and finds nothing.
                if (strings.size == 1) {
                    val single = CollectionUtils.single(strings) as String
                    val found = StringMatching.indexOf(sequence, single, startIndex, false, 4)
                    if (found >= 0) {
                        match = ValuePair(found, single)
                    }
                } else {
                    // A negative start is clamped to 0. A start past the last index skips the scan
                    // and yields null.
                    startIndex = if (startIndex < 0) 0 else startIndex
                    val indices: IndexProgression = IndexRange(startIndex, sequence.length, 1)
                    val isString = sequence is String
                    val step = indices.stepValue
                    val last = indices.lastValue
                    // At each position the strings are tried in list order, so the first listed
                    // match wins even if a later one is longer. For example, ["ab","abc"] in
                    // "xabc" gives (1, 2).
                    if (isString) {
                        if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                val iterator = strings.iterator()
                                var candidate: Any?
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        candidate = null
                                        break
                                    }
                                    candidate = iterator.next()
                                    val s = candidate as String
                                    if (s.regionMatches(0, sequence as String, startIndex, s.length)) {
                                        break
                                    }
                                }
                                val matched = candidate as String?
                                if (matched != null) {
                                    match = ValuePair(startIndex, matched)
                                    break
                                }
                                if (startIndex == last) {
                                    break
                                }
                                startIndex += step
                            }
                        }
                    } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            val iterator = strings.iterator()
                            var candidate: Any?
                            while (true) {
                                if (!iterator.hasNext()) {
                                    candidate = null
                                    break
                                }
                                candidate = iterator.next()
                                val s = candidate as String
                                if (StringMatching.regionMatches(s, 0, sequence, startIndex, s.length, false)) {
                                    break
                                }
                            }
                            val matched = candidate as String?
                            if (matched != null) {
                                match = ValuePair(startIndex, matched)
                                break
                            }
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    }
                }
                if (match != null) ValuePair(match.first, (match.second as String).length) else null
            }
            // Copies every header except Content-Encoding and Content-Length, which are dropped.
            0 -> {
                val sink: HeaderSink = target as RequestHeaders
                val name = p1 as String
                val values = p2 as List<String>
                if (!StringMatching.sameText(name, "Content-Encoding") && !StringMatching.sameText(name, "Content-Length")) {
                    sink.appendAll(name, values)
                }
                UnitValue.INSTANCE
            }
            1 -> {
                val fragment: Fragment = target as SettingsFragment
                // Which 0 shares the primary file and any other value the secondary. Sharing
                // happens only if the chosen file exists; otherwise a message is shown.
                val which = p2 as Int
                if ((if (which == 0) StorageHelper.primaryFile() else StorageHelper.secondaryFile.value as File).exists()) {
                    val uri = Uri.parse(
                        EncodedStrings.decode(-85599534601118L) + fragment.activity.packageName +
                            EncodedStrings.decode(-85646779241374L)
                    )
                    val activity = fragment.activity
                    val intent = Intent()
                    intent.action = EncodedStrings.decode(-85779923227550L)
                    intent.putExtra(EncodedStrings.decode(-85895887344542L), uri)
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the shared uri.
                    intent.addFlags(1)
                    intent.type = EncodedStrings.decode(-86016146428830L)
                    activity.startActivity(Intent.createChooser(intent, EncodedStrings.decode(-86054801134494L)))
                } else {
                    val message = EncodedStrings.decode(-86076275970974L)
                    StringUtil.showMessage(message)
                }
                UnitValue.INSTANCE
            }
            // Content-Length and Content-Type are skipped. Names in RepeatedHeaders.NAMES get one
            // call per value. Other headers are joined into one value, for example Accept
            // ["a","b"] gives "a,b" and Cookie ["x=1","y=2"] gives "x=1; y=2".
            5 -> {
                val appender = target as HeaderAppender
                val name = p1 as String
                val values: Iterable<*> = p2 as List<*>
                if ("Content-Length" == name) {
                    UnitValue.INSTANCE
                } else {
                    if ("Content-Type" == name) {
                        UnitValue.INSTANCE
                    } else {
                        if (RepeatedHeaders.NAMES.contains(name)) {
                            val iterator = (values as Iterable<String>).iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                appender.invoke(name, next)
                            }
                        } else {
                            appender.invoke(
                                name,
                                CollectionUtils.joinToString(values, if ("Cookie" == name) "; " else ",", null, null, null, 62)
                            )
                        }
                        UnitValue.INSTANCE
                    }
                }
            }
            2 -> {
                (target as HeaderSink).appendAll(p1 as String, p2 as List<String>)
                UnitValue.INSTANCE
            }
            else -> {
                // Fold step that checks an emission's context against the collector's. p1 is the
                // running count of matching elements.
                val collector = target as CheckedCollector
                var count = p1 as Int
                val element = p2 as ContextEntry
                val key = element.key
                val expected = collector.collectContext.get(key)
                // For the job element, scoped tasks are skipped upward until the expected job or a
                // non-scoped task is reached. Anything other than the expected job means another
                // coroutine emitted, so the fold throws.
                if (key === TaskKey.KEY) {
                    val expectedTask = expected as TaskHandle?
                    var current = element as TaskHandle?
                    var found: Any? = null
                    // walk up through scoped tasks to the nearest real parent
                    while (current != null) {
                        if (current === expectedTask || current !is ScopedTask) {
                            found = current
                            break
                        }
                        // A scoped task with no parent link ends the walk with null.
                        val link = ParentHandleAccess.HANDLE.get(current) as ChildLink?
                        if (link != null) {
                            current = link.parent
                            continue
                        }
                        current = null
                    }
                    if (found !== expectedTask) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                found + ", expected child of " + expectedTask +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job counts as a match only when the collector's context has one.
                    if (expectedTask != null) {
                        count++
                    }
                } else if (element !== expected) {
                    // A mismatch sets the count to Int.MIN_VALUE. Later increments keep it
                    // negative, so it can never equal an element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
