// Replacement for the Luban image compression library (top.zibin.luban), written for this project
// from its callers.
package top.zibin.luban;

/**
 * Decides per source path whether Luban compresses it; a path it rejects is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
