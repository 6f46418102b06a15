/*
 * The one operation a task host offers: run a callback now or once it can.
 */
package com.TeldaVo.coloringbookforadult.task;

public interface TaskManager {
    void runTaskCallback(Runnable callback);

}
