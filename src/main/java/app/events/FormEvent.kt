package app.events

/** An event of a form field; `InputValidationCallback` kind 2 takes one and clears the field. */
interface FormEvent
