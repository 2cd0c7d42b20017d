/*
 * Concrete ResponseBase that only forwards its client to the base constructor.
 */
package IOException;

public final class ClientCallImpl extends ResponseBase {
   public ClientCallImpl(javax.case__2 client) {
      super(client);
   }
}
