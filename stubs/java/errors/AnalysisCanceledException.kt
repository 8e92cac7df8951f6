// Stand-in: the camera library's exception (R8-renamed) for a frame that reaches a detached analyzer.
package errors

class AnalysisCanceledException(message: String) : IllegalStateException(message)
