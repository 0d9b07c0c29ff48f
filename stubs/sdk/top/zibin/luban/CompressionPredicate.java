// Stand-in for Luban's CompressionPredicate: decides which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
