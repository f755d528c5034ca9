/*
 * execute produces a value that is later handed back to finish.
 */
package cn.valdevia.library.refresh;

public abstract class RefreshTask<Task> {
    public abstract Task execute();

    public abstract void finish(Task task);
}
