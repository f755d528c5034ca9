/*
 * Contract for adding path strings to a list the caller supplies.
 */
package cn.valdevia.library.router.core;

import java.util.List;

public interface PathCollector {

    void collect(List<String> paths);

}
