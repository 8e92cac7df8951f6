// Stand-in: a running scope coroutine (kotlinx.coroutines Job) under a readable name.
package jobs

typealias ScopedJob = kotlinx.coroutines.Job
