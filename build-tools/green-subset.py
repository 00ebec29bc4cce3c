#!/usr/bin/env python3
"""Find a set of src/main/java files that compiles: build, put every file with a Kotlin or javac
error into build-excludes.txt, build again, until the build compiles. Writes build-excludes.txt.
javac reports a missing class file ('class file for X not found') only once, so every file that
names X is taken out with it.

usage (at the project root): build-tools/green-subset.py [--resume] [extra mvn args...]   e.g. -o
  --resume: start from the current build-excludes.txt instead of from all files in
"""
import re, subprocess, sys, os
args = sys.argv[1:]
resume = '--resume' in args
args = [a for a in args if a != '--resume']
root = os.getcwd()
src = os.path.join(root, 'src/main/java')
all_files = sorted(os.path.relpath(os.path.join(d, f), src)
                   for d, _, fs in os.walk(src) for f in fs if f.endswith(('.kt', '.java')))
header = ['# Files of src/main/java left out of the build: one Ant pattern a line, relative to src/main/java.',
          '# Delete a line to bring that file in. (Ant has no comments: these two lines just match no file.)']
excluded = set()
if resume:
    excluded = {l.strip() for l in open('build-excludes.txt') if l.strip() and not l.startswith('#')}
kt = re.compile(r'^\[ERROR\] file://.*?/target/src-included/(\S+?\.(?:kt|java)):\d+:\d+ ')
jv = re.compile(r'^\[ERROR\] .*?/target/src-included/(\S+?\.java):\[\d+,\d+\] ')
missing_cls = re.compile(r'class file for ([\w.$]+) not found')
ok = False
for round_ in range(1, 100):
    with open('build-excludes.txt', 'w') as f:
        f.write('\n'.join(header + sorted(excluded)) + '\n')
    r = subprocess.run(['mvn', '-B', '-q'] + args + ['compile'], capture_output=True, text=True)
    bad = set()
    for line in r.stdout.splitlines():
        m = kt.match(line) or jv.match(line)
        if m:
            bad.add(m.group(1))
        m = missing_cls.search(line)
        if m:
            simple = m.group(1).split('.')[-1]
            for f in all_files:
                if f not in excluded and re.search(r'\b%s\b' % re.escape(simple),
                                                   open(os.path.join(src, f), encoding='utf-8', errors='replace').read()):
                    bad.add(f)
    print('round %d: %d files in, %d to take out' % (round_, len(all_files) - len(excluded), len(bad)), flush=True)
    if r.returncode == 0:
        ok = True
        break
    if not bad:
        print(r.stdout[-3000:]); sys.exit(1)
    excluded |= bad
print('%s: %d of %d files in; %d excluded' % ('compiles' if ok else 'still failing', len(all_files) - len(excluded),
                                             len(all_files), len(excluded)))
