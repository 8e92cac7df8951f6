// Stand-in for the readable R8 name compose.material.Typography = material3's Typography.
package compose.material

typealias Typography = androidx.compose.material3.Typography
