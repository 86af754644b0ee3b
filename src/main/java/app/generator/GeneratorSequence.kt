package app.generator

class GeneratorSequence<T : Any>(
    private val initialValue: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
            private var nextValue: T? = null
            private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for known absent, 1 for known present.

            private fun calcNext() {
                // State -2 means the seed is untaken, so initialValue runs once per iterator, e.g.
                // seed 1 with it+1 until 3 yields 1, 2, 3.
                nextValue = if (nextState == -2) initialValue() else nextFunction(nextValue!!)
                nextState = if (nextValue == null) 0 else 1
            }

            override fun next(): T {
                if (nextState < 0) {
                    calcNext()
                }
                // A null result sets state 0, which is never left: hasNext stays false and next
                // keeps throwing.
                if (nextState == 0) throw NoSuchElementException()
                val result = nextValue as T
                // Do not clean nextValue (to avoid keeping reference on yielded instance) -- need to keep state for getting next value
                // just set state to unknown to fetch next value
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState < 0) {
                    calcNext()
                }
                return nextState == 1
            }
        }
    }
