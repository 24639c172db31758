// Stand-in for secure-preference-store (devliving.online.securedpreferencestore) DefaultRecoveryHandler: nothing to recover, no keystore is used.
package devliving.online.securedpreferencestore;

public class DefaultRecoveryHandler {
}
