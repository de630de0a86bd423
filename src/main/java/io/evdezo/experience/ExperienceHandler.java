/*
 * Declares an empty subclass of TaskExecutor that adds no members of its own.
 */
package io.evdezo.experience;

import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;

public class ExperienceHandler extends TaskExecutor
{
}
