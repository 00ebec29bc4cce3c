/*
 * Each function writes straight to the matching field of the enum entry it is called on, with no
 * check of the value; because entries are shared, the change holds for every later use of that
 * template.
 */
package dev.norletor.haki.ads.inline

// The setter form of the template's colours and sizes, as the screens call them inside apply { }.

fun NativeTemplate.setLayoutBorderColor(color: Int) { layoutBorderColor = color }
fun NativeTemplate.setAdAttributionColor(color: Int) { adAttributionColor = color }
fun NativeTemplate.setButtonColor(color: Int) { buttonColor = color }
fun NativeTemplate.setButtonRadius(radius: Int) { buttonRadius = radius }
fun NativeTemplate.setLayoutRadius(radius: Int) { layoutRadius = radius }
fun NativeTemplate.setLayoutBackgroundColor(color: Int) { layoutBackgroundColor = color }
fun NativeTemplate.setTextColor(color: Int) { textColor = color }
fun NativeTemplate.setLayoutPadding(padding: Int) { layoutPadding = padding }
fun NativeTemplate.setButtonTextColor(color: Int) { buttonTextColor = color }
