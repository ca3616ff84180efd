// Stand-in for the live-chat SDK (not served here), under the obfuscated name the code calls.
package rh;

public enum ChatEndReason { EndedByClient, EndedByAgent }
