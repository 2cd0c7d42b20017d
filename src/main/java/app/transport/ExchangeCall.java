/*
 * Serves three roles through four untyped fields, and each method casts them to the type it needs.
 * As a message, describe formats localMessage with message and caches the text in check. As a
 * pointer dispatcher, execute hit-tests pointers into the registry in check and dispatches the
 * event, while cancel tears the hit paths down. As an exchange over a stream codec, readHeaders
 * and notifyFailure send IO failures to recordFailure, which updates the pooled connection's
 * failure counters under its lock.
 */
package app.transport;

import defaults.ChangeEventProducer;

import input.HitPathRegistry;

import traversal.HitResultList;
import traversal.HitTestRoot;

import androidx.compose.ui.platform.AndroidComposeView;

import pointer.HitNode;
import pointer.HitRoot;
import pointer.PointerChange;

import response.ResponseBuilder;

import java.io.IOException;

import errors.ShutdownException;
import errors.StreamErrorException;

import event.InputEvent;

import sparse.SparseList;

import geometry.Position;

import vector.ItemVector;

import connection.PooledConnection;
import connection.PreUpdateCallbacks;
import connection.RouteFinder;

import codec.StreamCodec;

public final class ExchangeCall {

    public boolean executed;

    public Object localMessage;

    public Object message;

    public Object check;

    public Object cause;

    /**
     * With no format arguments the template is cached as the finished text, so describe returns it
     * unformatted and never runs String.format on it.
     */
    public ExchangeCall(boolean executed, String localMessage, Object... message) {
        this.executed = executed;
        this.localMessage = localMessage;
        this.message = message;
        this.cause = null;
        if (message.length == 0) {
            this.check = localMessage;
        }
    }

    /**
     * The failure is recorded before the callback runs, so the connection counters are already
     * updated; the callback receives trailers before ex, the reverse of this method's parameter
     * order.
     */
    public IOException notifyFailure(boolean ex, boolean trailers, IOException cause) {
        if (cause != null) {
            this.recordFailure(cause);
        }
        return ((PreUpdateCallbacks) this.localMessage).messageDone(this, trailers, ex, cause);
    }

    /**
     * Formats once and caches the result in check; e.g. template "code %d" with args {5} and a
     * chained cause describing "io" yields "code 5; io". Returns null when there is no template.
     */
    public String describe() {
        ExchangeCall chained = (ExchangeCall) this.cause;
        String cached = (String) this.check;
        if (cached == null) {
            String template = (String) this.localMessage;
            if (template != null) {
                Object[] args = (Object[]) this.message;
                if (args.length > 0) {
                    cached = String.format(template, args);
                    if (chained != null) {
                        cached = cached + "; " + chained.describe();
                    }
                    this.check = cached;
                }
            }
        }
        return cached;
    }

    public int execute(InputEvent pointerEvent, AndroidComposeView positionCalculator, boolean isInBounds) {
        HitPathRegistry check = (HitPathRegistry) this.check;
        HitResultList cause = (HitResultList) this.cause;
        // Guards against re-entrant dispatch: a nested call returns 0 without touching the event.
        if (executed) {
            return 0;
        }
        try {
            executed = true;
            InputEvent event = ((ChangeEventProducer) message).produce(pointerEvent, positionCalculator);
            SparseList changes = (SparseList) event.changes;
            int size = changes.size();
            int i = 0;
            // the event is a hover only if no pointer is or was pressed
            boolean hover;
            while (true) {
                if (i >= size) {
                    hover = true;
                    break;
                }
                PointerChange change = (PointerChange) changes.valueAt(i);
                if (change.pressed || change.previousPressed) {
                    hover = false;
                    break;
                }
                i++;
            }
            // Only hover events or pointers that just went down are hit-tested; e.g. a change with
            // previousPressed false and pressed true is tested and its path is registered with the
            // down flag set.
            int count = changes.size();
            for (int j = 0; j < count; j++) {
                PointerChange change = (PointerChange) changes.valueAt(j);
                if (hover || (!change.previousPressed && change.pressed)) {
                    int type = change.type;
                    // type 1 marks a touch pointer
                    boolean touch = type == 1;
                    ((HitTestRoot) this.localMessage).hitTest(change.position, (HitResultList) this.cause, touch, true);
                    // The result list in cause is shared scratch space, so it is cleared after
                    // each pointer's path is added to the registry.
                    if (!cause.isEmpty()) {
                        check.addHitPath(change.id, cause, !change.previousPressed && change.pressed);
                        cause.clear();
                    }
                }
            }
            ((HitRoot) check.root).removeDetached();
            boolean dispatched = check.dispatchChanges(event, isInBounds);
            int total = changes.size();
            for (int j = 0; j < total; j++) {
                PointerChange change = (PointerChange) changes.valueAt(j);
                long previousPosition = change.previousPosition;
                Position.subtract(change.position, previousPosition);
            }
            return dispatched ? 1 : 0;
        } finally {
            executed = false;
        }
    }

    public void cancel() {
        // Cancelling while execute is running does nothing, which leaves the in-flight dispatch
        // intact.
        if (!this.executed) {
            ((SparseList) ((ChangeEventProducer) message).previousData).clear();
            HitPathRegistry check = (HitPathRegistry) this.check;
            ItemVector children = ((HitRoot) check.root).children;
            int size = children.size;
            // The do-while runs its body at least once, so size is checked first.
            if (size > 0) {
                Object[] content = children.content;
                int i = 0;
                do {
                    ((HitNode) content[i]).dispatchCancel();
                } while (++i < size);
            }
            ((HitRoot) check.root).children.clear();
        }
    }

    public ResponseBuilder readHeaders(boolean expectContinue) {
        try {
            try {
                // lets the IOException catch compile when the codec does not declare it
                if (false) {
                    throw (IOException) null;
                }
                ResponseBuilder builder = ((StreamCodec) message).readHeaders(expectContinue);
                if (builder != null) {
                    builder.exchange = this;
                    return builder;
                }
                return builder;
            } catch (IOException e) {
                // The connection state is updated before the exception reaches the caller.
                recordFailure(e);
                throw e;
            }
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    public void recordFailure(IOException e) {
        // Sets executed, which makes a later cancel do nothing.
        executed = true;
        ((RouteFinder) check).trackFailure(e);
        PooledConnection connection = ((StreamCodec) message).getConnection();
        PreUpdateCallbacks call = (PreUpdateCallbacks) this.localMessage;
        // Connection counters are shared by every exchange on that connection, so they are changed
        // under its monitor.
        synchronized (connection) {
            if (e instanceof StreamErrorException) {
                // Code 8 is tolerated once per connection: the first increments refusedStreamCount
                // to 1 with no other effect, and the second reaches 2 and stops new exchanges.
                if (((StreamErrorException) e).errorCode == 8) {
                    if (++connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                } else if (((StreamErrorException) e).errorCode != 9 || !call.canceled) {
                    connection.noNewExchanges = true;
                    connection.routeFailureCount++;
                }
            } else if (connection.streamConnection == null || e instanceof ShutdownException) {
                connection.noNewExchanges = true;
                if (connection.successCount == 0) {
                    if (e != null) {
                        PooledConnection.connectFailed(call.client, connection.route, e);
                    }
                    connection.routeFailureCount++;
                }
            }
        }
    }

    /**
     * Leaves every field null and executed false.
     */
    public ExchangeCall() {}

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the compiler lets any throwable escape; the return type only
        // lets callers write throw before the call.
        throw (T) thrown;
    }
}
