/*
 * Takes an Executor from a component container under one of four qualifiers and hands it to
 * ExecutorDispatchers.fromExecutor. The integer given at construction picks the qualifier, and the
 * companion presets fix that integer for each kind of executor.
 */
package app.executors

import androidx.appcompat.widget.z_2
import components.ComponentFactory
import components.QualifiedKey
import dispatch.ExecutorDispatchers
import qualifiers.BackgroundExecutorQualifier
import qualifiers.BlockingExecutorQualifier
import qualifiers.LightweightExecutorQualifier
import qualifiers.UiExecutorQualifier
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val i: Int) : ComponentFactory<Any> {
    override fun create(container: z_2): Any {
        // Index 0 maps to background, 1 to lightweight and 2 to blocking. Any other value,
        // including 3 and negative numbers, falls through to the UI executor.
        return when (i) {
            1 -> ExecutorDispatchers.fromExecutor(container.j(QualifiedKey(LightweightExecutorQualifier::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorDispatchers.fromExecutor(container.j(QualifiedKey(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor)
            0 -> ExecutorDispatchers.fromExecutor(container.j(QualifiedKey(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor)
            else -> ExecutorDispatchers.fromExecutor(container.j(QualifiedKey(UiExecutorQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

    /**
     * Each preset pairs one index with one qualifier. For example, BLOCKING resolves the executor
     * keyed by BlockingExecutorQualifier and Executor.
     */
    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BLOCKING = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
